#!/usr/bin/env python3
# Stand-in for the acquisition board, a device this project can't have here.
# Serves a pseudo-terminal as ./COM1 and sends the values of FILE (one number a line, as
# "Salvar Dados" writes them) as one signed byte each, about one a millisecond, over and over,
# reading FILE afresh on each pass. Like a real port it sends nothing while no program has the
# port open. It prints what a program sends to the board.
# Usage, from the project root: python3 stubs/placa.py FILE
import os
import select
import sys
import termios
import time
import tty


def amostras(nome):
	with open(nome) as arquivo:
		return [int(float(linha)) & 0xFF for linha in arquivo if linha.strip()]


def porta_aberta(poll, mestre):
	global aberta
	eventos = dict(poll.poll(0)).get(mestre, 0)
	if eventos & select.POLLHUP:
		if aberta:
			# the program closed the port: drop what it left unread on either side
			termios.tcflush(mestre, termios.TCIOFLUSH)
			escravo = os.open('COM1', os.O_RDWR | os.O_NOCTTY | os.O_NONBLOCK)
			termios.tcflush(escravo, termios.TCIOFLUSH)
			os.close(escravo)
		aberta = False
		time.sleep(0.01)
		return False
	aberta = True
	if eventos & select.POLLIN:
		sys.stdout.write(os.read(mestre, 1024).decode(errors='replace'))
		sys.stdout.flush()
	return True


mestre, escravo = os.openpty()
tty.setraw(escravo)
if os.path.lexists('COM1'):
	os.remove('COM1')
os.symlink(os.ttyname(escravo), 'COM1')
os.close(escravo)
aberta = False
poll = select.poll()
poll.register(mestre, select.POLLIN)
while True:
	for valor in amostras(sys.argv[1]):
		if not porta_aberta(poll, mestre):
			break
		os.write(mestre, bytes([valor]))
		time.sleep(0.001)
